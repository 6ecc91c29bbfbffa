package com.weltatix.mobile.util.enums

/**
 * Economy letters; CabinType.valueOf already treats any non-business letter as Y.
 */
enum class EconomyCabinClassType{
    Y , B , M , A , H , S , O , E , Q , T , L , V , P , W , U , F , X , N

    ,G
}
