/*
 * Native part of SplashActivity: mainData() returns the address of the main data JSON. Here it
 * is the setting main.data.url (a system property), by default the stand-in data server on this
 * machine (stubs/server/DataServer).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_callavan_myanmarcalender2022_activity_SplashActivity_mainData(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "main.data.url"),
            (*env)->NewStringUTF(env, "http://127.0.0.1:8765/main.json"));
}
