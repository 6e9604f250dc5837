package cz.belremex.quiltcat.app;

import javax.inject.Singleton;

/**
 * Aplikační limity (velikosti bloků, vzorových...)
 */
@Singleton
public class MyLimits {
}
