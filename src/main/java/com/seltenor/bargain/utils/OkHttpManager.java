/*
 * Sends signed HTTP requests through OkHttpUtils. Every public method that has a non-null map
 * writes a timestamp in seconds into it, signs a key-sorted copy with CheckUtil.createSign, adds
 * the result as the sign parameter, and sends the map with the given callback. The user variants
 * and both upload methods put the current user's token into the map first, and the avatar upload
 * also adds the uid, so these fields are covered by the signature. Files are attached after
 * signing and are not part of the signature. The caller's map is changed in place.
 */
package com.seltenor.bargain.utils;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.utils.CheckUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OkHttpManager {

    private static String CHECK = "YOUR_SIGN_KEY";//私钥

    /**
     * 带签名的Get请求
     *
     * @param url
     * @param maps
     */

    public static void get(String url, Map<String, String> maps, Callback callback) {
        // A null map sends nothing, so the callback is never called; otherwise timestamp and sign
        // are added to the caller's own map.
        if (maps != null) {
            // Unix time in seconds, e.g. 1000500 ms gives 1000.
            long timestamp = System.currentTimeMillis() / 1000;
            maps.put("timestamp", String.valueOf(timestamp));

            // The signature covers every parameter, timestamp included, and is computed before
            // sign is added, so sign itself is not signed.
            String sign = CheckUtil.createSign("UTF-8", getSortedMap(maps));
            maps.put("sign", sign);
            OkHttpUtils.get().url(url).params(maps).build().execute(callback);
        }
    }

    /**
     * 带签名的Post请求
     *
     * @param url
     * @param maps
     * @param callback
     */
    public static void post(String url, Map<String, String> maps, Callback callback) {
        // Same steps as get, but sent as a POST form; a null map again sends nothing.
        if (maps != null) {

            long timestamp = System.currentTimeMillis() / 1000;
            maps.put("timestamp", String.valueOf(timestamp));

            String sign = CheckUtil.createSign("UTF-8", getSortedMap(maps));
            maps.put("sign", sign);
            OkHttpUtils.post().url(url).params(maps).build().execute(callback);
        }
    }

    /**
     * 带签名带有token的Post请求
     *
     * @param url
     * @param maps
     * @param callback
     */
    public static void postUser(String url, Map<String, String> maps, Callback callback) {
        if (maps != null) {
            // The token goes in before post runs, so it is part of the signature;
            // MyApplication.user is dereferenced here and must be set.
            maps.put("token", MyApplication.user.getToken());
        }
        post(url, maps, callback);
    }

    /**
     * 带签名带有token的Get请求
     *
     * @param url
     * @param maps
     * @param callback
     */
    public static void getUser(String url, Map<String, String> maps, Callback callback) {
        // Same as postUser but delegates to get.
        if (maps != null) {
            maps.put("token", MyApplication.user.getToken());
        }
        get(url, maps, callback);
    }

    /**
     * 上传用户头像
     *
     * @param url
     * @param file
     * @param callback
     */
    public static void postHeadFile(String url, File file, Callback callback) {
        // Builds its own map, so callers cannot add parameters; only token, uid and timestamp are
        // signed.
        Map<String, String> maps = new HashMap<>();
        maps.put("token", MyApplication.user.getToken());
        maps.put("uid", String.valueOf(MyApplication.user.getId()));
        long timestamp = System.currentTimeMillis() / 1000;
        maps.put("timestamp", String.valueOf(timestamp));

        String sign = CheckUtil.createSign("UTF-8", getSortedMap(maps));
        maps.put("sign", sign);
        PostFormBuilder builder = OkHttpUtils.post();
        // The file is sent as form part avatar under the fixed name avatar.jpg and lies outside
        // the signature.
        builder.addFile("avatar", "avatar.jpg", file);
        builder.url(url).params(maps).build().execute(callback);
    }

    /**
     * 上传商品图片
     *
     * @param url
     * @param imagePaths
     * @param maps
     * @param callback
     */
    public static void postFileShow(String url, List<String> imagePaths, Map<String, String> maps, Callback callback) {
        // Unlike get and post there is no null check, so maps must be non-null or this line
        // throws.
        maps.put("token", MyApplication.user.getToken());
        long timestamp = System.currentTimeMillis() / 1000;
        maps.put("timestamp", String.valueOf(timestamp));

        String sign = CheckUtil.createSign("UTF-8", getSortedMap(maps));
        maps.put("sign", sign);
        PostFormBuilder builder = OkHttpUtils.post();
        // Each path becomes a part named by its index, e.g. two paths give image0/image0.jpg and
        // image1/image1.jpg; an empty list sends only the signed fields.
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            builder.addFile("image" + i, "image" + i + ".jpg", file);
        }
        builder.url(url).params(maps).build().execute(callback);
    }

    /**
     * Copies the map into a TreeMap so that keys come out in natural String order, e.g. uid,
     * token, timestamp become timestamp, token, uid. On an empty map the loop never runs and null
     * is returned; every caller here adds timestamp first, so the map is never empty.
     */
    private static SortedMap getSortedMap(Map<String, String> maps) {
        Set<String> set = maps.keySet();
        Iterator<String> it = set.iterator();
        SortedMap<String, String> sm = null;
        while (it.hasNext()) {
            String str = it.next();
            String value = maps.get(str);
            if (sm == null) {
                sm = new TreeMap<String, String>();
                sm.put(str, value);
            } else {
                sm.put(str, value);
            }
        }
        return sm;
    }
}
