/*
 * Int message codes for updating a face rectangle and for a camera preview that has started.
 */
package tech.ixnelin.taxi.user.face.util;

public class EventUtil {
    /**更新人脸位置消息*/
    public static final int UPDATE_FACE_RECT = 0;
    /**摄像机启动相关**/
    // 摄像机已经就绪，接着进行人脸检测
    public static final int CAMERA_HAS_STARTED_PREVIEW = 1;
}
