package unnamed;

import androidx.savedstate.SavedStateRegistry;

/**
 * Owner of a {@link SavedStateRegistry}.
 */
public interface SavedStateOwner extends kb {
    /**
     * @return The {@link androidx.savedstate.SavedStateRegistry} owned by this
     * SavedStateOwner
     */
    SavedStateRegistry getSavedStateRegistry();
}
