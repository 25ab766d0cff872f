package com.yy.base.base_network;

/**
 * The server's answer to a file upload; its data is the uploaded file's URL.
 */
public class FileUploadNetWordResult extends NetWordResult {
}
