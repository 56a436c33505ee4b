/*
 * Exposes a Koin module whose definitions all come from UiDiDeclaration.
 */
package ua.com.sydetix.speakukrainianandroid.app.di

import org.koin.dsl.module

val uiDi = module(moduleDeclaration = UiDiDeclaration)
