/*
 * Abstract endpoint shape with no body; subclasses must supply draw.
 */
package app.curve;

public abstract class CircleEndpoint extends EndpointShape {
}
