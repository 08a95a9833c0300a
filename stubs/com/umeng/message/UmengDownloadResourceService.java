// Stand-in for a class of an unavailable push SDK, kept beside the gateway SDK stand-in: the app
// uses only its TAG, as a log tag.
package com.umeng.message;

public class UmengDownloadResourceService {

    public static final String TAG = "UmengDownloadResourceService";
}
