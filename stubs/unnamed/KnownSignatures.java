package unnamed;

/**
 * Stand-in for Play services' table of the store's signing certificates. None is known here: the
 * one entry is an empty certificate, which no signer's certificate equals, so no package passes
 * the check.
 */
public final class KnownSignatures {
    public static final KnownSignature[] SIGNATURES = {new KnownSignature(new byte[0])};
}
