/*
 * Sends signed HTTP requests through OkHttpUtils. The request methods add a timestamp in seconds
 * to the parameter map, copy it into key order with getSortedMap, pass that copy to
 * CheckUtil.createSign, and add the result as "sign" before building and executing the call with
 * the given callback. The user variants first add the token from MyApplication.user, so it is
 * covered by the signature. The upload methods attach files as multipart parts outside the signed
 * parameters.
 */
package com.seltenor.bdl.utils;

import com.seltenor.bdl.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class OkHttpManager {
    private static String CHECK = "YOUR_CHECK_KEY";

    //get请求  params 为传入参数   callBack 为回调函数
    public static void get(String url, Map<String, String> params, Callback callback) {
        // A null map means no request is sent and the callback is never called. The caller's map
        // itself gains "timestamp" and "sign"; sign is computed before it is added, so a map
        // reused for another call carries its old sign into the next signature.
        if (params != null) {
            // Seconds, not milliseconds: 12345678 ms becomes "12345".
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            String check = CheckUtil.createSign("UTF-8", getSortedMap(params));
            params.put("sign", check);//设置签名
            OkHttpUtils
                    .get()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(callback);
        }
    }

    //post请求  params 为传入参数   callBack 为回调函数
    public static void post(String url, Map<String, String> params, Callback callback) {
        // Same steps as get, sent as a form POST; a null map sends nothing.
        if (params != null) {
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            String check = CheckUtil.createSign("UTF-8", getSortedMap(params));
            params.put("sign", check);//设置签名
            OkHttpUtils
                    .post()
                    .url(url)
                    .params(params)
                    .build()
                    .execute(callback);
        }
    }
    //post 请求加上用户的token
    public static void postUser(String url, Map<String, String> params, Callback callback) {
        // The token goes in before post adds the timestamp, so it is included in the signed map;
        // with a null map post sends nothing.
        if (params != null) {
            params.put("token", MyApplication.user.getToken());
        }
        post(url, params, callback);
    }

    //get 请求加上用户的token
    public static void getUser(String url, Map<String, String> params, Callback callback) {
        // Same ordering as postUser: the token is added first so the signature covers it.
        if (params != null) {
            params.put("token", MyApplication.user.getToken());
        }
        get(url, params, callback);
    }

    //上传头像 file为要上传的文件 callback为回调函数
    public static void postHeadFile(String url, File file, Callback callback) {
        // Builds its own map of token, uid and timestamp, so only these three are signed; the file
        // is attached as part "avatar" with file name "avatar.jpg" and is not part of the
        // signature.
        Map<String, String> fileParams = new HashMap<>();
        fileParams.put("token", MyApplication.user.getToken());
        fileParams.put("uid", String.valueOf(MyApplication.user.getId()));
        fileParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String check = CheckUtil.createSign("UTF-8", getSortedMap(fileParams));
        fileParams.put("sign", check);//设置签名
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.addFile("avatar", "avatar.jpg", file);
        postFormBuilder
                .url(url)
                .params(fileParams)
                .build()
                .execute(callback);
    }

    //上传多张图片 imagePaths为图片路径列表
    public static void postFileShow(String url, List<String> imagePaths, Map<String, String> mapParams, Callback callback) {
        // mapParams is dereferenced without a null check, so it must not be null; it is modified
        // in place like the other methods' maps.
        mapParams.put("token", MyApplication.user.getToken());
        mapParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String check = CheckUtil.createSign("UTF-8", getSortedMap(mapParams));
        mapParams.put("sign", check);//设置签名
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // Parts are numbered by list index: two paths give "image0"/"image0.jpg" and
        // "image1"/"image1.jpg"; an empty list sends only the form fields.
        for(int i=0;i<imagePaths.size();i++){
            postFormBuilder.addFile("image"+i, "image"+i+".jpg", new File(imagePaths.get(i)));
        }
        postFormBuilder
                .url(url)
                .params(mapParams)
                .build()
                .execute(callback);
    }

    //把参数复制到按键排序的map中，用于生成签名；参数为空时返回null
    private static SortedMap getSortedMap(Map<String, String> map) {
        // TreeMap orders keys by natural String order, e.g. uid, token, timestamp become
        // timestamp, token, uid; the map is created lazily, so an empty input returns null, which
        // the callers here never hit because each adds timestamp first.
        Iterator it = map.keySet().iterator();
        SortedMap<String, String> sm = null;
        while (it.hasNext()) {
            String k = (String) it.next();
            String v = map.get(k);
            if (sm == null)
                sm = new TreeMap<String, String>();
            sm.put(k, v);
        }
        return sm;
    }


}
