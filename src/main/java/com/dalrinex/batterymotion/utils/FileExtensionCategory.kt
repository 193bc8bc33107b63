/*
 * Callers compare a lower-case extension against these sets. The READABLE sets are narrower, so
 * heic, mov or ts count as image or video but not as readable.
 */
package com.dalrinex.batterymotion.utils

/** File name extensions (lower case, no dot) by kind of file. */
object FileExtensionCategory {
    val IMAGE_SET = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    val VIDEO_SET = setOf("mp4", "3gp", "mkv", "webm", "avi", "mov", "ts")
    val READABLE_IMAGE_SET = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
    val READABLE_VIDEO_SET = setOf("mp4", "3gp", "mkv", "webm")
    val READABLE_APK_SET = setOf("apk")
    val READABLE_DOC_SET = setOf("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx")
}
