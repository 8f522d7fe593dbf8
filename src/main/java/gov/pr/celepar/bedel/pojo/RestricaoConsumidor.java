/*
 * Serializable type for a consumer access rule, declaring no fields.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

/**
 * Restrição de acesso a um serviço por consumidor.
 */
public class RestricaoConsumidor implements Serializable {

	private static final long serialVersionUID = 1L;
}
