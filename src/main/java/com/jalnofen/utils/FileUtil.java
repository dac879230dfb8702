package com.jalnofen.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.ByteString;

public class FileUtil {

    /**
     * Sends the file under form field "image" with spaces stripped from its name. The file is read
     * when the body is written, not here.
     */
    public static MultipartBody.Part getImagePart(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
        );
        return MultipartBody.Part.createFormData("image", file.getName().replace(" ", ""), requestFile);
    }

    public static MultipartBody.Part getImagePart2(File file) {
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
        );
        return MultipartBody.Part.createFormData("image", file.getName().replace(" ", ""), requestFile);
    }


    /**
     * Serializes the object with Gson into UTF-8 JSON bytes and labels them "application/json".
     */
    public static <T> RequestBody toRequestBody(T object) {
        return RequestBody.create(
                MediaType.parse("application/json"),
                ByteString.encodeString(new Gson().toJson(object), StandardCharsets.UTF_8));
    }

    /**
     * Reads 1 KB chunks until end of stream; a failed read is thrown to the caller. The stream is
     * not closed here, so the caller still owns it.
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        return os.toByteArray();
    }

    /**
     * The display name of a picked document, else the last part of its address; spaces are
     * stripped as for the file parts above.
     */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (index >= 0 && cursor.moveToFirst())
                name = cursor.getString(index);
            cursor.close();
        }
        if (name == null)
            name = uri.getLastPathSegment();
        return name.replace(" ", "");
    }

    /**
     * Puts the picked document into a @PartMap as the "image" file part named fileName. The name
     * goes in the part's key, so the part gets a filename like a file part.
     */
    public static void putImagePart(Context context, Map<String, RequestBody> map, Uri uri, String fileName)
            throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            map.put("image\"; filename=\"" + fileName,
                    RequestBody.create(MediaType.parse("multipart/form-data"), toByteArray(in)));
        }
    }
}
