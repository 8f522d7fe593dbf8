/*
 * Serializable bean holding a system's numeric code, the codsistema value that the restriction
 * checks filter by.
 */
package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;

/**
 * POJO para o sistema dono dos serviços publicados no Bedel.
 */
public class Sistema implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codSistema;

	public Long getCodSistema() {
		return this.codSistema;
	}

	public void setCodSistema(Long codSistema) {
		this.codSistema = codSistema;
	}
}
