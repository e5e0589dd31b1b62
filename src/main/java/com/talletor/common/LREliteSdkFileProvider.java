/*
 * Subclasses androidx FileProvider unchanged, giving the SDK its own provider class.
 */
package com.talletor.common;

import androidx.core.content.FileProvider;

public class LREliteSdkFileProvider extends FileProvider {
}
