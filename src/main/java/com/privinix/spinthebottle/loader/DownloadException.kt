/*
 * Exception whose message names the failed URL and which keeps the underlying cause.
 */
package com.privinix.spinthebottle.loader

private class DownloadException(url: String, cause: Throwable) : Exception("Error downloading $url", cause)
