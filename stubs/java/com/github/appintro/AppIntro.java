/*
 * Stand-in for com.github.appintro.AppIntro of AppIntro (not served by any registry): the intro
 * activity with the default look; everything is in AppIntroBase.
 */
package com.github.appintro;

public abstract class AppIntro extends AppIntroBase {
}
