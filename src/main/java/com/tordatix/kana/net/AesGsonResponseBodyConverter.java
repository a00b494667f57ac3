/*
 * Retrofit response converter that reads the whole body as text and peeks at it as a Result. When
 * the result code is non-negative and the encrypt flag is set, it replaces the data field with its
 * decoded JSON before the Gson type adapter parses the rewritten text. The body is closed in the
 * finally block on every path, and org.json parsing errors are rethrown as IOException.
 */
package com.tordatix.kana.net;

import baselibrary.jiemo.com.bean.Result;
import baselibrary.jiemo.com.encrypt.EncryptUtils;
import baselibrary.jiemo.com.encrypt.MD5Util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

public class AesGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    AesGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String result = value.string();
            Result response = gson.fromJson(result, Result.class);
            // Negative result codes and unencrypted responses skip decoding and are parsed exactly
            // as received.
            if (response.getResult() >= 0 && response.isEncrypt()) {
                String encrypt = MD5Util.MD5("UTF-8");
                // The data field is cast to String, so an encrypted payload is expected to arrive
                // as a JSON string.
                String decrypt = EncryptUtils.decodeRc4(encrypt, (String) response.getData());
                JSONObject jsonObject = new JSONObject(result);
                // A decoded text of "null" removes the data key, because org.json drops a key put
                // with a null value.
                if ("null".equals(decrypt)) {
                    jsonObject.put("data", null);
                } else {
                    // The first token decides the rebuild; decoded text that is neither an object
                    // nor an array leaves the encrypted string in data.
                    Object json = new JSONTokener(decrypt).nextValue();
                    if (json instanceof JSONObject) {
                        jsonObject.put("data", new JSONObject(decrypt));
                    } else if (json instanceof JSONArray) {
                        jsonObject.put("data", new JSONArray(decrypt));
                    }
                }
                result = jsonObject.toString();
            }

            JsonReader jsonReader = new JsonReader(new StringReader(result));
            return adapter.read(jsonReader);
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            value.close();
        }
    }
}
