package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.EnderecoServidorDAO;

/**
 * Implementação Hibernate dos endereços de servidor.
 */
public class HibernateEnderecoServidorDAO implements EnderecoServidorDAO {
}
