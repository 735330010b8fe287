/*
 * Deprecated marker interface that adds nothing to ib, so implementing it means implementing ib.
 */
package unnamed;

@Deprecated
public interface LegacyCallbacks extends ib { }
