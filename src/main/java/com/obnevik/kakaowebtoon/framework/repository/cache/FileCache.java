/*
 * Declares a key-addressed file cache: content is stored under a string key from an InputStream,
 * an existing File or a ByteProvider, read back as a FileEntry, then removed key by key or cleared
 * all at once.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public interface FileCache {

    void put(@NotNull String key, @NotNull InputStream inputStream) throws FileNotFoundException;
    void put(@NotNull String key, @NotNull File file, boolean isDeleteOriginal) throws FileNotFoundException;
    void put(@NotNull String key, @NotNull ByteProvider byteProvider) throws FileNotFoundException;

    FileEntry get(@NotNull String key);

    void remove(@NotNull String key);


    void clear();
}
