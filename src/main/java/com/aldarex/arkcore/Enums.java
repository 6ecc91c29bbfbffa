/*
 * Picks a uniformly random constant of the given enum class, drawing the index from a new
 * SecureRandom on each call.
 */
package com.aldarex.arkcore;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

public class Enums
    {

    public static <T extends Enum<?>> T randomEnum(Class<T> clazz)
        {
        Random random = new SecureRandom();
        Objects.requireNonNull(clazz.getEnumConstants());
        return clazz.getEnumConstants()[random.nextInt(clazz.getEnumConstants().length)];
        }
    }
