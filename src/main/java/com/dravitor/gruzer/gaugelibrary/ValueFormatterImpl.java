/*
 * An empty implementation of the ValueFormatter contract that adds no behaviour.
 */
package com.dravitor.gruzer.gaugelibrary;

import com.dravitor.gruzer.gaugelibrary.contract.ValueFormatter;

public class ValueFormatterImpl implements ValueFormatter {
}
