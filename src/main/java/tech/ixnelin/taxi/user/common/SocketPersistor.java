/*
 * Contract for a socket's lifecycle: setting it up, connecting, disconnecting and reconnecting. It
 * declares no required order between these calls.
 */
package tech.ixnelin.taxi.user.common;

public interface SocketPersistor {
    /**
     * 初始化socket
     */
    void initSocket();

    /**
     * socket连接
     */
    void socketConnect();

    /**
     * socket断开连接
     */
    void socketDisconnect();

    /**
     * socket重连
     */
    void reSocketConnect();

    /**
     * socket断开后重新连接
     */
    void reConnect();

}
