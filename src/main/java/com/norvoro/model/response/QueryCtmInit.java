package com.norvoro.model.response;

/**
 * 10021: init data of the customer query. No screen reads it.
 */
public class QueryCtmInit {
}
