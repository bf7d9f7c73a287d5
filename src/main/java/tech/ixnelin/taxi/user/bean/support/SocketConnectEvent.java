package tech.ixnelin.taxi.user.bean.support;

//Socket链接状态
public class SocketConnectEvent {
}
