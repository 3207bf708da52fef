/*
 * One accessor returning an untyped Object; the caller must know its type.
 */
package unnamed;

/**
 * A connected Play services client; getProxy() is the proxy of its remote service.
 */
public interface RemoteOwner {
    Object getProxy();
}
