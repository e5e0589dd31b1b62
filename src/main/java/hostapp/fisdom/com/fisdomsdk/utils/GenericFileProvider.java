/*
 * Adds nothing to the androidx FileProvider and behaves exactly as its base class.
 */
package hostapp.fisdom.com.fisdomsdk.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
