package com.weltatix.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final int VERSION_CODE = 688;

  public static final String VERSION_NAME = "1.41.3";

  public static final String FORCE_UPDATE_URL = "https://config.app.example/isDirectToUrl";

  public static final String VERSION_UPDATE_URL = "https://config.app.example/updateStatus";

  public static final String DEEP_LINK_AIR_TK_HOST = "link.example";

  public static final String DEEP_LINK_AIR_TK_TEST_HOST = "link-dev.app.example";

  public static final String DEEP_LINK_HOST = "carrier.example";

  public static final String DEEP_LINK_HOST_WWW = "www.carrier.example";

  public static final String HOST = "api.app.example";

  public static final String CHECK_DATA_VERSION_URL = "https://config.app.example/checkDataVersions";

  public static final String BASE_URL = "https://mobile-api.example/v2/services/";

  public static final String DYNATRACE_ID = "DYNATRACE_APP_ID_PLACEHOLDER";

  public static final String QM_UID = "QM_UID_PLACEHOLDER";

  public static final String CIP_WIFI_AUTHORIZE_URL = "https://wifi.app.example/rest/authorize";

  public static final String CIP_WIFI_CREATE_UPDATE_USER_URL = "https://wifi.app.example/rest/createUpdateUser";

  public static final String DYNATRACE_BEACON = "https://appmon.app.example:443/mbeacon/DYNATRACE_BEACON_ID_PLACEHOLDER";

  public static final boolean GENERATE_ID_FOR_TESTING = false;

  public static final String[] PUBLIC_KEYS = new String[]{"sha256/cGO/oKBMERFPvNNDW/Dpbfzsd2xXkhcG6y9FZ27zwFw=","sha256/c7uNOIxUr95YJdfQaM/Z7HGF0ZDqIPJ5UM2MXEZjqPU=","sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=","sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=","sha256/uUwZgwDOxcBXrQcntwu+kYFpkiVkOaezL0WYEZ3anJc=","sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=","sha256/vRU+17BDT2iGsXvOi76E7TQMcTLXAqj0+jGPdW7L1vM=","sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=","sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=","sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=","sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=","sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U="};

  public static final String SUBSCRIPTION_ID = "example";

  public static final String GOOGLE_WALLET_ID = "GOOGLE_WALLET_ISSUER_ID_PLACEHOLDER";

  public static final String STICKER_CONTENT_PROVIDER_AUTHORITY = "com.example.app.stickercontentprovider";

  public static final String SECURITY_ENV = "prod";
}
