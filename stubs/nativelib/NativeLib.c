/*
 * Stand-in for the app's native library NativeLib (libNativeLib.so), which the first commit does not hold.
 * Built by the Maven build with gcc for this machine (x86_64 or arm64) and loaded by System.loadLibrary("NativeLib").
 * The request hash tokens of ServiceActivity.tokenize* are computed from their inputs: the lower-case hex SHA-256 of
 * the arguments joined by '|'. The KYC parameters (EncryptionUtil, BSNfcScanViewModel, FRScanDocumentViewModel) are
 * hidden values of the real library: this stand-in returns them empty.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>

typedef struct { uint32_t h[8]; uint64_t len; unsigned char buf[64]; size_t n; } sha256;

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void block(sha256 *s, const unsigned char *p) {
    uint32_t w[64], a, b, c, d, e, f, g, h;
    for (int i = 0; i < 16; i++) w[i] = (uint32_t)p[4 * i] << 24 | p[4 * i + 1] << 16 | p[4 * i + 2] << 8 | p[4 * i + 3];
    for (int i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = s->h[0]; b = s->h[1]; c = s->h[2]; d = s->h[3]; e = s->h[4]; f = s->h[5]; g = s->h[6]; h = s->h[7];
    for (int i = 0; i < 64; i++) {
        uint32_t t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        uint32_t t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & c) ^ (b & c));
        h = g; g = f; f = e; e = d + t1; d = c; c = b; b = a; a = t1 + t2;
    }
    s->h[0] += a; s->h[1] += b; s->h[2] += c; s->h[3] += d; s->h[4] += e; s->h[5] += f; s->h[6] += g; s->h[7] += h;
}

static void init(sha256 *s) {
    static const uint32_t h0[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(s->h, h0, sizeof h0); s->len = 0; s->n = 0;
}

static void update(sha256 *s, const unsigned char *p, size_t n) {
    s->len += n;
    while (n--) { s->buf[s->n++] = *p++; if (s->n == 64) { block(s, s->buf); s->n = 0; } }
}

static void hex_digest(sha256 *s, char out[65]) {
    uint64_t bits = s->len * 8;
    unsigned char pad = 0x80, zero = 0, lenbuf[8];
    update(s, &pad, 1);
    while (s->n != 56) update(s, &zero, 1);
    for (int i = 0; i < 8; i++) lenbuf[i] = (unsigned char)(bits >> (56 - 8 * i));
    update(s, lenbuf, 8);
    for (int i = 0; i < 8; i++) sprintf(out + 8 * i, "%08x", s->h[i]);
}

/* SHA-256 hex of the n string arguments joined by '|'; a null argument counts as empty. */
static jstring token(JNIEnv *env, int n, jstring *args) {
    sha256 s; char out[65];
    init(&s);
    for (int i = 0; i < n; i++) {
        if (i > 0) update(&s, (const unsigned char *)"|", 1);
        if (args[i] == NULL) continue;
        const char *c = (*env)->GetStringUTFChars(env, args[i], NULL);
        update(&s, (const unsigned char *)c, strlen(c));
        (*env)->ReleaseStringUTFChars(env, args[i], c);
    }
    hex_digest(&s, out);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_application_ServiceActivity_tokenizeAvailability(JNIEnv *env, jobject self,
        jstring platform, jstring language, jstring salt, jstring version, jstring convId, jstring departurePort,
        jstring arrivalPort, jstring departureDate) {
    jstring a[] = {platform, language, salt, version, convId, departurePort, arrivalPort, departureDate};
    return token(env, 8, a);
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_application_ServiceActivity_tokenizeFlightStatus(JNIEnv *env, jobject self,
        jstring platform, jstring language, jstring salt, jstring version, jstring flightParam1, jstring flightParam2,
        jstring flightParam3) {
    jstring a[] = {platform, language, salt, version, flightParam1, flightParam2, flightParam3};
    return token(env, 7, a);
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_application_ServiceActivity_tokenizeCheckIn(JNIEnv *env, jobject self,
        jstring platform, jstring lang, jstring salt, jstring version, jstring pnr) {
    jstring a[] = {platform, lang, salt, version, pnr};
    return token(env, 5, a);
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_application_ServiceActivity_tokenizeAuthenticate(JNIEnv *env, jobject self,
        jstring platform, jstring lang, jstring salt, jstring version, jstring userName) {
    jstring a[] = {platform, lang, salt, version, userName};
    return token(env, 5, a);
}

/* The hidden KYC parameters stay empty. */
JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_util_EncryptionUtil_getKycSpecDevParam(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_util_EncryptionUtil_getKycSpecProdParam(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_ui_kyc_viewmodel_BSNfcScanViewModel_getKycDevParam(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_ui_kyc_viewmodel_BSNfcScanViewModel_getKycProdParam(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_ui_kyc_viewmodel_FRScanDocumentViewModel_getKycDevParam(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_weltatix_mobile_ui_kyc_viewmodel_FRScanDocumentViewModel_getKycProdParam(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
