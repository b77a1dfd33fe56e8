package com.qualara.vis.specification;

import java.util.EventObject;

public class SpecificationChangeEvent extends EventObject
{
    private final String type;
    
    public SpecificationChangeEvent(Object source, String type)
    {
        super(source);
        this.type = type;
    }
    
    // What changed the specification, such as "undo" or "reset".
    public String getType()
    {
        return type;
    }
}
