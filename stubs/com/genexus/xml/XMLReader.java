// Stand-in for the runtime's (not available) XML reader. read() moves from element to element: an
// element with child elements is met at its start (node type 1) and again at its end (node type 2);
// one that holds only text is read whole at its start.
package com.genexus.xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class XMLReader
{
	private static final class Step
	{
		final Element element;
		final short nodeType;

		Step(Element element, short nodeType)
		{
			this.element = element;
			this.nodeType = nodeType;
		}
	}

	private final List<Step> steps = new ArrayList<>();
	private int position = -1;
	private boolean unreadable;

	/** Takes the XML text to read; text that is not XML makes read() report an error. */
	public void openFromString(String xml)
	{
		steps.clear();
		position = -1;
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			addSteps(factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement());
			unreadable = false;
		}
		catch (Exception e)
		{
			unreadable = true;
		}
	}

	private void addSteps(Element element)
	{
		steps.add(new Step(element, Node.ELEMENT_NODE));
		if (getIsSimple(element) == 1)
			return;
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof Element)
				addSteps((Element) child);
		steps.add(new Step(element, (short) 2));
	}

	/** Moves to the next element: 1; at the end 0; -1 when the text could not be read. */
	public short read()
	{
		if (unreadable)
			return -1;
		if (position < steps.size())
			position++;
		return (short) (position < steps.size() ? 1 : 0);
	}

	private Element current()
	{
		return position >= 0 && position < steps.size() ? steps.get(position).element : null;
	}

	public String getName()
	{
		return current() == null ? "" : current().getTagName();
	}

	public String getLocalName()
	{
		return current() == null ? "" : current().getLocalName();
	}

	public int getNodeType()
	{
		return current() == null ? 0 : steps.get(position).nodeType;
	}

	public String getValue()
	{
		return current() == null ? "" : current().getTextContent();
	}

	/** 1 when the current element has no child elements. */
	public int getIsSimple()
	{
		return current() == null ? 1 : getIsSimple(current());
	}

	private static int getIsSimple(Element element)
	{
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof Element)
				return 0;
		return 1;
	}

	/** The current element as XML text. */
	public String readRawXML()
	{
		if (current() == null)
			return "";
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter xml = new StringWriter();
			transformer.transform(new DOMSource(current()), new StreamResult(xml));
			return xml.toString();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}
}
