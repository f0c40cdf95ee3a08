/*
 * Unchecked exception carrying only a message, named for an existing cache entry.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache.exception

class FileCacheAlreadyExistException(message: String) : RuntimeException(message)
