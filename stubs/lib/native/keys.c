/*
 * Stand-in for the investment SDK's native library "keys" (libkeys.so, loaded by
 * hostapp.fisdom.com.fisdomsdk.utils.AESEncryption), which is not in the tree: it hands the SDK
 * the Base64 text of the AES key of its wire envelope (_encr_payload). This is the stand-in's
 * own key, shared with the stand-in server (stubs/data/fisdom.json, "aes_key_base64").
 * Built for this machine by the pom (target/native/libkeys.so, on java.library.path in tests).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_hostapp_fisdom_com_fisdomsdk_utils_AESEncryption_getAESKey(JNIEnv *env, jclass cls)
{
    (void) cls;
    return (*env)->NewStringUTF(env, "c3RhbmQtaW4tZmlzZG9tLWVudmVsb3BlLWtleS0zMmI=");
}
