/*
 * Parses a JSON response into the caller's chosen type with Gson, but only when the text contains
 * the word success. Any other input, and any parse failure, returns null.
 */
package com.peldetix.customer.server.parser;

import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.uitls.TextUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 *
 * des:通用的JSON解析器
 */
public class GeneralParser<T> {

    /**
     * typeToken picks the target type, including generic ones such as a list of beans. The
     * callback is used only to report exceptions.
     */
    public T  parser(String val, Type typeToken, IViewCallBack  IViewCallBack) {

        T result = null;
        try{
            if (!TextUtils.isEmpty(val)) {
                // This is a plain substring test. {"status":"success"} is parsed, while
                // {"status":"fail"} skips parsing and returns null without calling the callback.
                if (val.contains("success")) {
                    Gson gson = new Gson();
                    result = gson.fromJson(val, typeToken);
                } else {
                    if (val.contains("error")) {

                    }
                }
            }
        }catch (Exception e){
            //将异常交给上层去处理
            e.printStackTrace();
            // A parse failure reaches the view as the exception's toString text, and the method
            // still returns null.
            if (null != IViewCallBack) {
                IViewCallBack.showError(e.toString());
            }
        }
        return  result;
    }

}
