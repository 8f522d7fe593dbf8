/*
 * Hibernate-backed factory returned by DAOFactory.getDAOFactory(HIBERNATE). Each getter builds a
 * fresh DAO on every call and the factory keeps no state, so callers never share a DAO instance.
 * HibernateConfiguracaoDAO, HibernateLogAcessosDAO and HibernateRestricaoipDAO each obtain and
 * close their session within a single method call, so a new instance carries no session from one
 * call to the next.
 */
package gov.pr.celepar.bedel.client.dao.factory;

import gov.pr.celepar.bedel.client.dao.ConfiguracaoDAO;
import gov.pr.celepar.bedel.client.dao.ConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.EnderecoServidorDAO;
import gov.pr.celepar.bedel.client.dao.EnderecoServidorPKDAO;
import gov.pr.celepar.bedel.client.dao.LogAcessosDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.RestricaoipDAO;
import gov.pr.celepar.bedel.client.dao.ServicoDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateConfiguracaoDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateEnderecoServidorDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateEnderecoServidorPKDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateLogAcessosDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateRestricaoConsumidorDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateRestricaoipDAO;
import gov.pr.celepar.bedel.client.dao.implementation.HibernateServicoDAO;

/**
 * Implementação para Hibernate dos Dados de consumidores.
 */
public class HibernateDAOFactory extends DAOFactory {

	/**
	 * Two calls to this getter return two distinct objects; nothing is cached.
	 */
	public EnderecoServidorPKDAO getEnderecoServidorPKDAO() {
		return new HibernateEnderecoServidorPKDAO();
	}

	public EnderecoServidorDAO getEnderecoServidorDAO() {
		return new HibernateEnderecoServidorDAO();
	}

	public RestricaoipDAO getRestricaoipDAO() {
		return new HibernateRestricaoipDAO();
	}
	
	public RestricaoConsumidorDAO getRestricaoConsumidorDAO() {
		return new HibernateRestricaoConsumidorDAO();
	}

	public ServicoDAO getServicoDAO() {
		return new HibernateServicoDAO();
	}
	
	/**
	 * The returned DAO reads through the bedel-consumidor configuration, while the log,
	 * IP-restriction and service DAOs use the client HibernateUtil.
	 */
	public ConfiguracaoDAO getConfiguracaoDAO() {
		return new HibernateConfiguracaoDAO();
	}
	
	public LogAcessosDAO getLogAcessosDAO() {
		return new HibernateLogAcessosDAO();
	}
	
	/**
	 * The returned DAO retries through the bedel-wss4j configuration when the default query throws
	 * HibernateException.
	 */
	public ConsumidorDAO getConsumidorDAO() {
		return new HibernateConsumidorDAO();
	}
}
