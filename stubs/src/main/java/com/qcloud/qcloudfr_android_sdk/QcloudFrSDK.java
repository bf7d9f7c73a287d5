// Stand-in for Tencent Qcloud's face-recognition SDK (com.qcloud.qcloudfr_android_sdk.QcloudFrSDK): plain stand-in
// deciding from its input, with no server. An image counts as one face when the file exists and is not empty; persons
// are kept in memory for the process. Answers are JSON objects shaped as the callers read them: errorcode 0 on
// success, -1101 for a missing/empty image, -1302 ERROR_PERSON_EXISTED, -1303 ERROR_PERSON_NOT_EXISTED; FaceVerify
// gives confidence 90 (a match) for a good image against a known person.
package com.qcloud.qcloudfr_android_sdk;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QcloudFrSDK {

    private static final Map<String, List<String>> PERSONS = new HashMap<>();

    public QcloudFrSDK(String appId, String sign) {
    }

    public JSONObject DetectFace(String imagePath) throws IOException, JSONException {
        if (!isImage(imagePath)) {
            return answer(-1101, "ERROR_IMAGE_EMPTY");
        }
        return answer(0, "OK").put("face", new JSONArray().put(new JSONObject().put("face_id", faceId(imagePath))));
    }

    public JSONObject NewPerson(String imagePath, String personId, List<String> groupIds) throws IOException, JSONException {
        if (!isImage(imagePath)) {
            return answer(-1101, "ERROR_IMAGE_EMPTY");
        }
        synchronized (PERSONS) {
            if (PERSONS.containsKey(personId)) {
                return answer(-1302, "ERROR_PERSON_EXISTED");
            }
            PERSONS.put(personId, groupIds);
        }
        return answer(0, "OK").put("person_id", personId).put("face_id", faceId(imagePath))
                .put("group_ids", new JSONArray(groupIds));
    }

    public JSONObject FaceVerify(String imagePath, String personId) throws IOException, JSONException {
        if (!isImage(imagePath)) {
            return answer(-1101, "ERROR_IMAGE_EMPTY");
        }
        synchronized (PERSONS) {
            if (TextUtils.isEmpty(personId) || !PERSONS.containsKey(personId)) {
                return answer(-1303, "ERROR_PERSON_NOT_EXISTED");
            }
        }
        return answer(0, "OK").put("ismatch", true).put("confidence", 90.0);
    }

    private static boolean isImage(String path) {
        return path != null && new File(path).isFile() && new File(path).length() > 0;
    }

    private static String faceId(String path) {
        return Long.toHexString(new File(path).getAbsolutePath().hashCode() & 0xffffffffL);
    }

    private static JSONObject answer(int errorcode, String errormsg) throws JSONException {
        return new JSONObject().put("errorcode", errorcode).put("errormsg", errormsg);
    }
}
