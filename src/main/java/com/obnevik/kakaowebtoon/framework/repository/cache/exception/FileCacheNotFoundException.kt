/*
 * Unchecked exception carrying only a message, named for a missing cache entry.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache.exception

class FileCacheNotFoundException(message: String) : RuntimeException(message)
