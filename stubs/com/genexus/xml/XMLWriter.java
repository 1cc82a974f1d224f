// Stand-in for the runtime's (not available) XML writer; toString gives the XML written.
package com.genexus.xml;

import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public final class XMLWriter
{
	private final StringWriter text = new StringWriter();
	private final XMLStreamWriter writer;
	/** The text of the element that writeElement opened: until it is closed, attributes go to that element. */
	private String pendingValue;

	public XMLWriter()
	{
		try
		{
			writer = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
		}
		catch (XMLStreamException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void writeStartElement(String name)
	{
		write(() -> writer.writeStartElement(name));
	}

	public void writeAttribute(String name, String value)
	{
		try
		{
			writer.writeAttribute(name, value);
		}
		catch (XMLStreamException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** An element that holds only the value's text. */
	public void writeElement(String name, String value)
	{
		write(() -> writer.writeStartElement(name));
		pendingValue = value == null ? "" : value;
	}

	public void writeEndElement()
	{
		write(writer::writeEndElement);
	}

	@Override
	public String toString()
	{
		write(writer::flush);
		return text.toString();
	}

	private interface Step
	{
		void run() throws XMLStreamException;
	}

	private void write(Step step)
	{
		try
		{
			if (pendingValue != null)
			{
				writer.writeCharacters(pendingValue);
				writer.writeEndElement();
				pendingValue = null;
			}
			step.run();
		}
		catch (XMLStreamException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
