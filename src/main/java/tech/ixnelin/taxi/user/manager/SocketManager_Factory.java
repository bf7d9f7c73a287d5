/*
 * Dagger factory held as a single enum constant; each get call constructs a new SocketManager,
 * which registers itself on the EventBus.
 */
package tech.ixnelin.taxi.user.manager;

import dagger.internal.Factory;

public enum SocketManager_Factory implements Factory<SocketManager>  {

    INSTANCE;

    @Override
    public SocketManager get() {
        return new SocketManager();
    }

    public static Factory<SocketManager> create() {
        return INSTANCE;
    }
}
