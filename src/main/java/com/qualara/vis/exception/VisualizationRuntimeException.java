/*
 * Unchecked wrapper that carries another throwable as its cause.
 */
package com.qualara.vis.exception;

public class VisualizationRuntimeException extends RuntimeException
{
    public VisualizationRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
