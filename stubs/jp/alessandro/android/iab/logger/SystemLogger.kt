/*
 * Part of a stand-in for the in-app billing library, which can't be had here; not the real library.
 * Nothing is logged.
 */
package jp.alessandro.android.iab.logger

class SystemLogger
