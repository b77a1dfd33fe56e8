package com.qualara.vis.specification;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class VisualizationSpecification
{
    private Document document;
    
    private List<SpecificationChangeListener> listeners = new ArrayList<SpecificationChangeListener>();
    
    public Document getDocument()
    {
        return document;
    }
    
    // Replaces the content with the XML document read from the reader. The content stays as it
    // was if the document cannot be parsed.
    public void setContent(Reader reader) throws Exception
    {
        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
    }
    
    public void addSpecificationChangeListener(SpecificationChangeListener listener)
    {
        listeners.add(listener);
    }
    
    public void fireSpecificationChangedEvent(SpecificationChangeEvent event)
    {
        for (SpecificationChangeListener listener : listeners)
        {
            listener.specificationChanged(event);
        }
    }
    
    // Attaches the undo manager to this specification, discarding its history.
    public void setUndoManager(UndoManager undoManager)
    {
        undoManager.setTarget(this);
    }
}
