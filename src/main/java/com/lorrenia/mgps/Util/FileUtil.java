package com.lorrenia.mgps.Util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {
    /** Writes the text as the whole content of the file named fileName in dir. */
    public static void writeFile(String fileName, String dir, String content) throws IOException {
        Files.write(new File(dir, fileName).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** The whole text of the file at path. */
    public static String readFile(Context context, String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
