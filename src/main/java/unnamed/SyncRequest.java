/*
 * Request value holding an account, authority, calling package and options, plus two read-only
 * scope sets. A null scope set becomes empty, null options become RequestOptions.DEFAULT, and
 * resolvedScopes starts as a copy of requestedScopes.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SyncRequest {
    public final String callingPackage;
    public final String authority;
    public final RequestOptions options;
    /**
     * The only non-final field; the constructor leaves it null.
     */
    public Integer cachedId;

    public final Account account;
    public final Set requestedScopes;
    public final Set resolvedScopes;

    public SyncRequest(Account account, Set requestedScopes,
                       String authority, String callingPackage, RequestOptions options) {
        this.account = account;
        // unmodifiableSet wraps rather than copies, so later changes to the caller's set show
        // through requestedScopes, while resolvedScopes is a HashSet copy taken here.
        this.requestedScopes = requestedScopes == null ?
                Collections.emptySet() :
                Collections.unmodifiableSet(requestedScopes);
        Map map = Collections.emptyMap();
        this.authority = authority;
        this.callingPackage = callingPackage;
        this.options = options == null ? RequestOptions.DEFAULT : options;

        Set resolvedScopes = new HashSet<>(this.requestedScopes);
        // The map is always empty, so this branch never runs.
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            SchemaUtil.checkCast(iterator.next());
            throw null;
        }
        this.resolvedScopes = Collections.unmodifiableSet(resolvedScopes);
    }
}
