package com.weldetix.model;

import java.io.Serializable;

/**
 * Base of the request models; each subclass names its action in @RequestModel and holds the
 * parameters as fields.
 */
public class BaseRequest implements Serializable {
}
