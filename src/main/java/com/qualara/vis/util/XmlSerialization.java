/*
 * Turns a specification's DOM document into XML text with a default JAXP identity transformer and
 * writes it to the caller's writer. A fresh factory and transformer are built on each call, so no
 * state is kept between writes.
 */
package com.qualara.vis.util;

import com.qualara.vis.specification.VisualizationSpecification;

import java.io.Writer;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class XmlSerialization
{
    // Writes the specification's document as XML text that VisualizationSpecification.setContent reads back.
    public void write(VisualizationSpecification specification, Writer writer) throws TransformerException
    {
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(specification.getDocument()), new StreamResult(writer));
    }
}
