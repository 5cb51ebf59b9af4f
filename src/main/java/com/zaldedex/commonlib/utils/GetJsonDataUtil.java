/*
 * getJson reads a text asset into one string, and parseData turns that string into the province
 * list the region picker uses; callers run them in that order.
 */
package com.zaldedex.commonlib.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldedex.commonlib.bean.wheel.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads the province, city and district data from assets.
 */
public class GetJsonDataUtil {

    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks and the lines are joined directly; JSON tolerates
                // this as long as the breaks fall between tokens.
                builder.append(line);
            }
        } catch (IOException e) {
            // A read failure is only logged; the method then returns whatever was read, possibly
            // an empty string.
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> list = new Gson().fromJson(result, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
        // Gson yields null for empty input, so an unreadable asset gives an empty list, while
        // malformed JSON still throws.
        return list == null ? new ArrayList<JsonBean>() : list;
    }
}
