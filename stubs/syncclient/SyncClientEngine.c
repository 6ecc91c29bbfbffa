/*
 * Stand-in for the in-flight SDK's native sync client engine (libsyncclientenginestub.so), which the first commit does
 * not hold. Built by the Maven build with gcc for this machine (x86_64 or arm64) and loaded by NativeSyncController
 * (System.loadLibrary("syncclientenginestub")).
 * It keeps one key-value store per sync group (preferences, bookmark, playlist, profile) in the folder nativeInit names:
 * a JSON object of key -> value (a value that is a JSON object is merged field by field with what the key holds) and
 * the list of local changes not yet pushed. A sync pushes those changes through the Java side's push callback (the
 * seat's remote adapter), then pulls the seat's changes after the last transaction id it knows and applies them; its
 * result is {"sync_client_result": n, "delta": "<changed keys as a JSON object>"}. No conflict is ever recorded.
 * The JSON work is done with org.json of the Android runtime.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { SUCCESS, BAD_PARAMS, INTERNAL_ERROR, DB_ERROR, KEY_NOT_FOUND, CONFLICT_RES_NEEDED, SYNC_ERROR,
       SYNC_IN_PROGRESS, CONFLICT_NOT_FOUND, CONFLICTS };
enum { REMOTE_SUCCESS, REMOTE_CONNECTION_ERROR, REMOTE_TID_NOT_FOUND, REMOTE_NEED_PULL };

#define MAX_GROUPS 8

typedef struct {
    char name[32];
    char path[1024];
    jobject values;   /* org.json.JSONObject: key -> value */
    jobject pending;  /* org.json.JSONArray: {"tid","op","key","value"} not pushed yet */
    long next_tid;
    char last_remote_tid[64];
    int registered;
} store;

static store stores[MAX_GROUPS];
static int store_count;

static jobject new_json(JNIEnv *env, const char *cls, jstring text) {
    jclass c = (*env)->FindClass(env, cls);
    jobject o = text == NULL
        ? (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"))
        : (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(Ljava/lang/String;)V"), text);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return o;
}

static jobject call(JNIEnv *env, jobject o, const char *name, const char *sig, ...) {
    va_list args;
    va_start(args, sig);
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), name, sig);
    jobject r = (*env)->CallObjectMethodV(env, o, m, args);
    va_end(args);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return NULL;
    }
    return r;
}

static jstring str(JNIEnv *env, const char *s) {
    return (*env)->NewStringUTF(env, s);
}

/* The store of the controller's group (its groupName field, as the group's toString() gives it). */
static store *store_of(JNIEnv *env, jobject self) {
    jclass c = (*env)->GetObjectClass(env, self);
    jfieldID f = (*env)->GetFieldID(env, c,
        "groupName", "Laero/panasonic/inflight/services/sync/RemoteSyncAdapterManager$GroupName;");
    jobject group = (*env)->GetObjectField(env, self, f);
    if (group == NULL) {
        return NULL;
    }
    jstring name = (jstring) call(env, group, "toString", "()Ljava/lang/String;");
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    store *found = NULL;
    for (int i = 0; i < store_count; i++) {
        if (strcmp(stores[i].name, n) == 0) {
            found = &stores[i];
        }
    }
    (*env)->ReleaseStringUTFChars(env, name, n);
    return found;
}

static void save(JNIEnv *env, store *s) {
    FILE *f = fopen(s->path, "w");
    if (f == NULL) {
        return;
    }
    jobject all = new_json(env, "org/json/JSONObject", NULL);
    call(env, all, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "values"), s->values);
    call(env, all, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "pending"), s->pending);
    call(env, all, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "remote_tid"),
         str(env, s->last_remote_tid));
    jstring text = (jstring) call(env, all, "toString", "()Ljava/lang/String;");
    const char *t = (*env)->GetStringUTFChars(env, text, NULL);
    fputs(t, f);
    (*env)->ReleaseStringUTFChars(env, text, t);
    fclose(f);
}

static void load(JNIEnv *env, store *s) {
    jobject values = NULL, pending = NULL;
    FILE *f = fopen(s->path, "r");
    if (f != NULL) {
        fseek(f, 0, SEEK_END);
        long n = ftell(f);
        fseek(f, 0, SEEK_SET);
        char *buf = calloc(n + 1, 1);
        if (fread(buf, 1, n, f) == (size_t) n) {
            jobject all = new_json(env, "org/json/JSONObject", str(env, buf));
            if (all != NULL) {
                values = call(env, all, "optJSONObject", "(Ljava/lang/String;)Lorg/json/JSONObject;", str(env, "values"));
                pending = call(env, all, "optJSONArray", "(Ljava/lang/String;)Lorg/json/JSONArray;", str(env, "pending"));
                jstring tid = (jstring) call(env, all, "optString", "(Ljava/lang/String;)Ljava/lang/String;",
                                             str(env, "remote_tid"));
                const char *t = (*env)->GetStringUTFChars(env, tid, NULL);
                snprintf(s->last_remote_tid, sizeof s->last_remote_tid, "%s", t);
                (*env)->ReleaseStringUTFChars(env, tid, t);
            }
        }
        free(buf);
        fclose(f);
    }
    s->values = (*env)->NewGlobalRef(env, values != NULL ? values : new_json(env, "org/json/JSONObject", NULL));
    s->pending = (*env)->NewGlobalRef(env, pending != NULL ? pending : new_json(env, "org/json/JSONArray", NULL));
    s->next_tid = (long) (*env)->CallIntMethod(env, s->pending,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, s->pending), "length", "()I")) + 1;
}

/* Sets key to value (merged into the object the key holds when both are JSON objects); returns the value stored. */
static jobject apply(JNIEnv *env, store *s, jstring key, jstring value) {
    jobject incoming = new_json(env, "org/json/JSONObject", value);
    jobject held = call(env, s->values, "optJSONObject", "(Ljava/lang/String;)Lorg/json/JSONObject;", key);
    jobject stored = value;
    if (incoming != NULL && held != NULL) {
        jobject names = call(env, incoming, "keys", "()Ljava/util/Iterator;");
        jclass it = (*env)->GetObjectClass(env, names);
        jmethodID has = (*env)->GetMethodID(env, it, "hasNext", "()Z");
        jmethodID next = (*env)->GetMethodID(env, it, "next", "()Ljava/lang/Object;");
        while ((*env)->CallBooleanMethod(env, names, has)) {
            jobject name = (*env)->CallObjectMethod(env, names, next);
            call(env, held, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", name,
                 call(env, incoming, "get", "(Ljava/lang/String;)Ljava/lang/Object;", name));
        }
        stored = held;
    } else if (incoming != NULL) {
        stored = incoming;
    }
    call(env, s->values, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", key, stored);
    return stored;
}

static void record(JNIEnv *env, store *s, const char *op, jstring key, jobject value) {
    char tid[48];
    snprintf(tid, sizeof tid, "%s-%ld", s->name, s->next_tid++);
    jobject t = new_json(env, "org/json/JSONObject", NULL);
    call(env, t, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "tid"), str(env, tid));
    call(env, t, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "op"), str(env, op));
    call(env, t, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "key"), key);
    if (value != NULL) {
        call(env, t, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "value"), value);
    }
    call(env, s->pending, "put", "(Ljava/lang/Object;)Lorg/json/JSONArray;", t);
}

JNIEXPORT void JNICALL Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeInit(
        JNIEnv *env, jobject self, jstring group, jstring dbPath) {
    const char *g = (*env)->GetStringUTFChars(env, group, NULL);
    const char *p = (*env)->GetStringUTFChars(env, dbPath, NULL);
    store *s = NULL;
    for (int i = 0; i < store_count; i++) {
        if (strcmp(stores[i].name, g) == 0) {
            s = &stores[i];
        }
    }
    if (s == NULL && store_count < MAX_GROUPS) {
        s = &stores[store_count++];
        memset(s, 0, sizeof *s);
        snprintf(s->name, sizeof s->name, "%s", g);
        snprintf(s->path, sizeof s->path, "%s/store.json", p);
        load(env, s);
    }
    (*env)->ReleaseStringUTFChars(env, group, g);
    (*env)->ReleaseStringUTFChars(env, dbPath, p);
}

JNIEXPORT void JNICALL Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeClearRefs(
        JNIEnv *env, jobject self) {
    store *s = store_of(env, self);
    if (s != NULL) {
        s->registered = 0;
    }
}

JNIEXPORT void JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeRegisterSeatAdapterOptions(
        JNIEnv *env, jobject self) {
    store *s = store_of(env, self);
    if (s != NULL) {
        s->registered = 1;
    }
}

JNIEXPORT void JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeUnregisterSeatAdapterOptions(
        JNIEnv *env, jobject self) {
    store *s = store_of(env, self);
    if (s != NULL) {
        s->registered = 0;
    }
}

static int available(JNIEnv *env, jobject self) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self),
                                      "onNativeSeatAdapterIsAvailableCallbackTriggered", "()Z");
    return (*env)->CallBooleanMethod(env, self, m);
}

JNIEXPORT jboolean JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterIsSyncable(
        JNIEnv *env, jobject self) {
    store *s = store_of(env, self);
    return s != NULL && s->registered && available(env, self);
}

static jstring result(JNIEnv *env, int code, jobject delta) {
    jobject r = new_json(env, "org/json/JSONObject", NULL);
    call(env, r, "put", "(Ljava/lang/String;I)Lorg/json/JSONObject;", str(env, "sync_client_result"), code);
    if (delta != NULL) {
        call(env, r, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "delta"),
             call(env, delta, "toString", "()Ljava/lang/String;"));
    }
    return (jstring) call(env, r, "toString", "()Ljava/lang/String;");
}

/* Pushes the pending changes; returns the remote adapter's answer (RemoteAdapterResult ordinal). */
static int push(JNIEnv *env, jobject self, store *s) {
    jint n = (*env)->CallIntMethod(env, s->pending,
        (*env)->GetMethodID(env, (*env)->GetObjectClass(env, s->pending), "length", "()I"));
    if (n == 0) {
        return REMOTE_SUCCESS;
    }
    jobject first = call(env, s->pending, "getJSONObject", "(I)Lorg/json/JSONObject;", 0);
    jobject last = call(env, s->pending, "getJSONObject", "(I)Lorg/json/JSONObject;", n - 1);
    jobject body = new_json(env, "org/json/JSONObject", NULL);
    call(env, body, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", str(env, "items"), s->pending);
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self),
        "onNativeSeatAdapterPushCallbackTriggered", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)I");
    return (*env)->CallIntMethod(env, self, m, call(env, body, "toString", "()Ljava/lang/String;"),
        call(env, first, "getString", "(Ljava/lang/String;)Ljava/lang/String;", str(env, "tid")),
        call(env, last, "getString", "(Ljava/lang/String;)Ljava/lang/String;", str(env, "tid")));
}

/* Pulls the seat's changes after the last known transaction id and applies them to the store and the delta. */
static int pull(JNIEnv *env, jobject self, store *s, jobject delta) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self),
        "onNativeSeatAdapterPullCallbackTriggered", "(Ljava/lang/String;I)Ljava/lang/String;");
    jstring answer = (jstring) (*env)->CallObjectMethod(env, self, m, str(env, s->last_remote_tid), 50);
    jobject reply = answer == NULL ? NULL : new_json(env, "org/json/JSONObject", answer);
    if (reply == NULL) {
        return 0;
    }
    jobject data = call(env, reply, "optJSONObject", "(Ljava/lang/String;)Lorg/json/JSONObject;", str(env, "data"));
    if (data == NULL) {
        jstring text = (jstring) call(env, reply, "optString", "(Ljava/lang/String;)Ljava/lang/String;", str(env, "data"));
        data = text == NULL ? NULL : new_json(env, "org/json/JSONObject", text);
    }
    jobject items = data == NULL ? NULL
        : call(env, data, "optJSONArray", "(Ljava/lang/String;)Lorg/json/JSONArray;", str(env, "items"));
    if (items == NULL) {
        return 0;
    }
    jint n = (*env)->CallIntMethod(env, items, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, items), "length", "()I"));
    for (jint i = 0; i < n; i++) {
        jobject t = call(env, items, "getJSONObject", "(I)Lorg/json/JSONObject;", i);
        jstring key = (jstring) call(env, t, "getString", "(Ljava/lang/String;)Ljava/lang/String;", str(env, "key"));
        jstring op = (jstring) call(env, t, "optString", "(Ljava/lang/String;)Ljava/lang/String;", str(env, "op"));
        jstring tid = (jstring) call(env, t, "optString", "(Ljava/lang/String;)Ljava/lang/String;", str(env, "tid"));
        if (key == NULL) {
            continue;
        }
        const char *o = (*env)->GetStringUTFChars(env, op, NULL);
        if (strcmp(o, "remove") == 0) {
            call(env, s->values, "remove", "(Ljava/lang/String;)Ljava/lang/Object;", key);
            call(env, delta, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", key,
                 new_json(env, "org/json/JSONObject", NULL));
        } else {
            jstring value = (jstring) call(env, t, "optString", "(Ljava/lang/String;)Ljava/lang/String;", str(env, "value"));
            call(env, delta, "put", "(Ljava/lang/String;Ljava/lang/Object;)Lorg/json/JSONObject;", key,
                 apply(env, s, key, value));
        }
        (*env)->ReleaseStringUTFChars(env, op, o);
        const char *id = (*env)->GetStringUTFChars(env, tid, NULL);
        snprintf(s->last_remote_tid, sizeof s->last_remote_tid, "%s", id);
        (*env)->ReleaseStringUTFChars(env, tid, id);
    }
    return n;
}

JNIEXPORT jstring JNICALL Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterSync(
        JNIEnv *env, jobject self) {
    store *s = store_of(env, self);
    if (s == NULL) {
        return result(env, INTERNAL_ERROR, NULL);
    }
    if (!s->registered || !available(env, self)) {
        return result(env, SYNC_ERROR, NULL);
    }
    jobject delta = new_json(env, "org/json/JSONObject", NULL);
    int pushed = push(env, self, s);
    if (pushed == REMOTE_NEED_PULL) {
        pull(env, self, s, delta);
        pushed = push(env, self, s);
    }
    if (pushed != REMOTE_SUCCESS) {
        save(env, s);
        return result(env, SYNC_ERROR, NULL);
    }
    (*env)->DeleteGlobalRef(env, s->pending);
    s->pending = (*env)->NewGlobalRef(env, new_json(env, "org/json/JSONArray", NULL));
    pull(env, self, s, delta);
    save(env, s);
    return result(env, SUCCESS, delta);
}

JNIEXPORT jstring JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterGetConflictSnapshots(
        JNIEnv *env, jobject self, jstring snapshotId) {
    return str(env, "{}");
}

JNIEXPORT jboolean JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterHasConflicts(
        JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterGetConflicts(
        JNIEnv *env, jobject self) {
    return str(env, "[]");
}

JNIEXPORT jstring JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterResolveConflict(
        JNIEnv *env, jobject self, jstring key, jstring snapshotId) {
    return result(env, CONFLICT_NOT_FOUND, NULL);
}

JNIEXPORT jint JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterSetKeyValue(
        JNIEnv *env, jobject self, jstring key, jstring value) {
    store *s = store_of(env, self);
    if (s == NULL) {
        return INTERNAL_ERROR;
    }
    if (key == NULL || value == NULL) {
        return BAD_PARAMS;
    }
    jobject stored = apply(env, s, key, value);
    record(env, s, "set", key, call(env, stored, "toString", "()Ljava/lang/String;"));
    save(env, s);
    return SUCCESS;
}

JNIEXPORT jstring JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterGetValue(
        JNIEnv *env, jobject self, jstring key) {
    store *s = store_of(env, self);
    if (s == NULL || key == NULL) {
        return NULL;
    }
    jobject value = call(env, s->values, "opt", "(Ljava/lang/String;)Ljava/lang/Object;", key);
    return value == NULL ? NULL : (jstring) call(env, value, "toString", "()Ljava/lang/String;");
}

JNIEXPORT jint JNICALL
Java_aero_panasonic_inflight_services_user_v2_common_NativeSyncController_nativeSeatAdapterRemoveKeys(
        JNIEnv *env, jobject self, jobjectArray keys) {
    store *s = store_of(env, self);
    if (s == NULL) {
        return INTERNAL_ERROR;
    }
    if (keys == NULL) {
        return BAD_PARAMS;
    }
    int found = 0;
    jsize n = (*env)->GetArrayLength(env, keys);
    for (jsize i = 0; i < n; i++) {
        jstring key = (jstring) (*env)->GetObjectArrayElement(env, keys, i);
        if (call(env, s->values, "remove", "(Ljava/lang/String;)Ljava/lang/Object;", key) != NULL) {
            found++;
            record(env, s, "remove", key, NULL);
        }
    }
    save(env, s);
    return found > 0 ? SUCCESS : KEY_NOT_FOUND;
}
