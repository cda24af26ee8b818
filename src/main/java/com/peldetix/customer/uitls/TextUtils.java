/*
 * String helpers, mainly building picture URLs on a fixed public file server from image ids and
 * extensions.
 */
package com.peldetix.customer.uitls;

import com.peldetix.customer.model.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class TextUtils {

    public static final String EMPTY = "";

    public static boolean isEmpty(String s) {
        return (s == null || s.length() == 0);
    }

    public static String buildPicPath(String id, String ext) {
        // Either part missing yields an empty string; e.g. id "abc" and ext "png" give the base
        // path plus "abc.png".
        if (isEmpty(id) || isEmpty(ext)) {
            return EMPTY;
        }
        return new StringBuffer().append("http://v1.picserver.example/file/public/").append(id).append(".").append(ext).toString();
    }
    public static String buildPicPath(String url) {
        if(isEmpty(url)){
            return EMPTY;
        }
        return new StringBuffer().append("http://v1.picserver.example/file/public/").append(url).toString();
    }

    public static List<String> buildPicPathList(List<ImageBean> list){
        List<String> urls = new ArrayList<>();
        // Output keeps one entry per bean, an empty string for beans missing id or ext; a null
        // list throws.
        for(ImageBean bean : list){
            urls.add(buildPicPath(bean.getId(),bean.getExt()));
        }
        return urls;
    }
}
