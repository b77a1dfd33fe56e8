/*
 * Annotation type holding a single required string element, value.
 */
package com.qualara.vis.util;

public @interface Copyright
{
    String value();
}
