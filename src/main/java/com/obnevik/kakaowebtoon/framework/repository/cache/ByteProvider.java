/*
 * Declares a source of bytes that writes itself into a caller-supplied OutputStream.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache;

import java.io.FileNotFoundException;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

public interface ByteProvider {
    void writeTo(@NotNull OutputStream os) throws FileNotFoundException;
}
