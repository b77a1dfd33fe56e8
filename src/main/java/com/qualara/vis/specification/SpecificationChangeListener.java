/*
 * Callback that VisualizationSpecification invokes, in registration order, for each fired event.
 */
package com.qualara.vis.specification;

public interface SpecificationChangeListener
{
    void specificationChanged(SpecificationChangeEvent event);
}
